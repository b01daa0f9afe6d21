/*
 * Builds a SubscriptionEntity from eleven subscription values; its parameter types match the
 * invoker that SubscriptionCursorMapper expects, so it can fill that role.
 */
package app.data.database

import aida.SubscriptionState
import aida.SubscriptionType
import kotlinx.datetime.Instant as Timestamp
import ticketEntity.SubscriptionEntity

/**
 * The stored kind does not change what invoke builds.
 */
class SubscriptionFactory(
  val kind: Int,
) : Function11<String, Timestamp, String, String, String, String, String, SubscriptionState, SubscriptionType, Timestamp, Timestamp, SubscriptionEntity> {
  /**
   * Arguments go straight to the SubscriptionEntity constructor in the same order, with no checks
   * or conversion.
   */
  override fun invoke(subscriptionExternalSubscriptionId: String, subscriptionDeliveryUntil: Timestamp, subscriptionFirstName: String, subscriptionLastName: String, subscriptionOrganization: String, subscriptionProductAreaName: String, subscriptionProductName: String, subscriptionStatus: SubscriptionState, subscriptionType: SubscriptionType, subscriptionValidFrom: Timestamp, subscriptionValidTo: Timestamp) = SubscriptionEntity(subscriptionExternalSubscriptionId, subscriptionDeliveryUntil, subscriptionFirstName, subscriptionLastName, subscriptionOrganization, subscriptionProductAreaName, subscriptionProductName, subscriptionStatus, subscriptionType, subscriptionValidFrom, subscriptionValidTo)
}
