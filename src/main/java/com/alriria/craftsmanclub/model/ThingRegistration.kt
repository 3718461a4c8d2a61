/*
 * Pairs the registration details with the Thing they belong to.
 */
package com.alriria.craftsmanclub.model

data class ThingRegistration(
    var registration: ThingRegistrationDetails,
    var thing: Thing
)
