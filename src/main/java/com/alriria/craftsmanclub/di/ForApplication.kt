/*
 * Qualifier that marks the application Context binding; retained at runtime.
 */
package com.alriria.craftsmanclub.di

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class ForApplication
