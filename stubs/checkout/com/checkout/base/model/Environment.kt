// Stand-in for Checkout.com's Android SDK (Frames / Risk), which is not served here: only the members the app calls.
package com.checkout.base.model

enum class Environment { SANDBOX, PRODUCTION }
