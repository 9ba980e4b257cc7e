/*
 * An empty interface, so implementing it requires no methods.
 */
package com.paytm.pgsdk.listener;

public interface BaseWebListener {
}
