/*
 * Declares the three environments, DEV, STAGE and PROD, as enum constants.
 */
package com.alriria.craftsmanclub.utils.enums

enum class ConsumerAppEnvironments {
    DEV,
    STAGE,
    PROD
}
