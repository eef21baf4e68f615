package co.torvavel.settings.subscription

/** The media is not received. */
class Unsubscribed : SubscriptionState()
