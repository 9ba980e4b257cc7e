/*
 * Subclassing TypeToken captures the generic type List<ServiceItem2>, which
 * DashboardServiceSearchCallback passes to Gson to parse a JSON array of services.
 */
package com.ixvitia.bms_customer.activity;

import com.google.gson.reflect.TypeToken;

import app.model.ServiceItem2;

import java.util.List;

class ServiceListType extends TypeToken<List<ServiceItem2>> {
  final DashboardServiceSearchCallback listener;
  
  ServiceListType(DashboardServiceSearchCallback listener) {
    this.listener = listener;
  }
}
