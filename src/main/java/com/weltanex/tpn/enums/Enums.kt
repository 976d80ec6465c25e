/*
 * Small enums for the position of an onboarding page and the kind of a native card.
 */
package com.weltanex.tpn.enums

enum class OnBoardingTag { START, MIDDLE, END }

enum class NativeCardType { MESSAGE }
