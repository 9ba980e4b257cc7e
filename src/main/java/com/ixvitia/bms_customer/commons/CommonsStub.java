/*
 * Declares an empty package-private class with no members or behavior.
 */
package com.ixvitia.bms_customer.commons;

class CommonsStub {
}
