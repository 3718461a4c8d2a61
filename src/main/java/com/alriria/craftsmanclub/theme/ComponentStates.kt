/*
 * Groups a component's attribute sets by state. Without SerializedName, each property name must
 * match its JSON key.
 */
package com.alriria.craftsmanclub.theme

class ComponentStates(val enable: ComponentStateAttribute?,
                      val disable: ComponentStateAttribute?,
                      val outlined: ComponentStateAttribute?,
                      val outlined_disabled: ComponentStateAttribute?,
                      val power_up_enabled: ComponentStateAttribute?)
