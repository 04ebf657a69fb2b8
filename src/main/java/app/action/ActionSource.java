/*
 * Combines the Analytics and ExchangeWizardActions contracts into one type without adding any
 * members.
 */
package app.action;

import app.mvi2.Analytics;
import items.ExchangeWizardActions;

public interface ActionSource extends Analytics, ExchangeWizardActions {
}
