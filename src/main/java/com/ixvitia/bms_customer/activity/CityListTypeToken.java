package com.ixvitia.bms_customer.activity;

import d.c.b.c.a_2;
import app.model.City;

import java.util.List;

/**
 * Captures List<City> as a generic type for deserializing the city list.
 */
class CityListTypeToken extends a_2<List<City>>
{
    final SelectedCityActivity activity;
    
    CityListTypeToken(final SelectedCityActivity activity) {
        this.activity = activity;
    }
}
