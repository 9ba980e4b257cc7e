/*
 * Captures List<ServiceItem2> as a runtime type by subclassing TypeToken, so Gson can deserialize
 * the services array into typed objects.
 */
package com.ixvitia.bms_customer.activity;

import com.google.gson.reflect.TypeToken;
import app.model.ServiceItem2;

import java.util.List;

class ServiceListTypeToken extends TypeToken<List<ServiceItem2>>
{
    final DashboardServicesCallback handler;
    
    ServiceListTypeToken(final DashboardServicesCallback handler) {
        this.handler = handler;
    }
}
