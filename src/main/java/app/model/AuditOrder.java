package app.model;

/**
 * Gson model of one audit subscription of the customer.
 */
public class AuditOrder {
}
