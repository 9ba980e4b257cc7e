package com.ixvitia.bms_customer.fragment;

import com.google.gson.reflect.TypeToken;

import app.model.City;

import java.util.List;

// Type token used to deserialize the city list response.
class CityListTypeToken2 extends TypeToken<List<City>>
{
    final BuyAmcCityResponseCallback owner;
    
    CityListTypeToken2(BuyAmcCityResponseCallback buyAmcCityResponseCallback) {
        this.owner = buyAmcCityResponseCallback;
    }
}
