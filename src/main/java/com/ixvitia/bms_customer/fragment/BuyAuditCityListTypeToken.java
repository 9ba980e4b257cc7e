/*
 * Subclassing TypeToken keeps the List<City> argument at runtime, so Gson can turn a JSON array
 * into City objects.
 */
package com.ixvitia.bms_customer.fragment;

import com.google.gson.reflect.TypeToken;

import app.model.City;

import java.util.List;

class BuyAuditCityListTypeToken extends TypeToken<List<City>> {
   final BuyAuditCityResponseHandler owner;

   BuyAuditCityListTypeToken(BuyAuditCityResponseHandler owner) {
      super();
      this.owner = owner;
   }
}
