package com.ixvitia.bms_customer.fragment;

import d.c.b.c.a_2;

import app.model.City;

import java.util.List;

/**
 * Type token that keeps the List<City> type for parsing the city response.
 */
class CityListTypeToken extends a_2<List<City>> {
   final BuyAuditCityResponseHandler owner;

   CityListTypeToken(BuyAuditCityResponseHandler owner) {
      super();
      this.owner = owner;
   }
}
