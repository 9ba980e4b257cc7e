/*
 * Captures List<City> as a runtime type by subclassing TypeToken, so Gson can deserialize a JSON
 * array into City objects.
 */
package com.ixvitia.bms_customer.activity;

import com.google.gson.reflect.TypeToken;
import app.model.City;

import java.util.List;

class CityListTypeToken extends TypeToken<List<City>>
{
    final SelectedCityActivity activity;
    
    CityListTypeToken(final SelectedCityActivity activity) {
        this.activity = activity;
    }
}
