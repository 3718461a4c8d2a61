/*
 * Abstract class with no members, usable only as a shared supertype.
 */
package com.alriria.craftsmanclub.model

abstract class FilterConditions
