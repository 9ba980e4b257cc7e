package app.model;

/**
 * Gson model of one AMC subscription of the customer.
 */
public class AmcOrder {
}
