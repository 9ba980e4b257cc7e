package com.ixvitia.bms_customer.fragment;

import d.c.b.c.a_2;

import app.model.City;

import java.util.List;

// Type token used to deserialize the city list response.
class CityListTypeToken2 extends a_2<List<City>>
{
    final BuyAmcCityResponseCallback owner;
    
    CityListTypeToken2(BuyAmcCityResponseCallback buyAmcCityResponseCallback) {
        this.owner = buyAmcCityResponseCallback;
    }
}
