package co.torvavel.settings.subscription

/** The media is received. */
class Subscribed : SubscriptionState()
