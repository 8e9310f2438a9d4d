package onboardingintents

import questions.OnboardingQuestion

/** The answer [value] picked for [question]; [eventName] is the analytics event that reports it. */
data class AnswerSelected(val question: OnboardingQuestion, val value: String, val eventName: String) : OnboardingIntent
