package com.ixvitia.bms_customer.fragment;

import com.google.gson.reflect.TypeToken;

import app.model.City;

import java.util.List;

// Type token used to deserialize the city list response.
class BuyAmcCityListTypeToken extends TypeToken<List<City>>
{
    final BuyAmcCityResponseCallback owner;
    
    /**
     * The callback argument does not change the parsed type, which stays List<City>.
     */
    BuyAmcCityListTypeToken(BuyAmcCityResponseCallback buyAmcCityResponseCallback) {
        this.owner = buyAmcCityResponseCallback;
    }
}
