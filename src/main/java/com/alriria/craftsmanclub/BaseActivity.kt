/*
 * Abstract AppCompatActivity subclass that adds no members and can only be extended.
 */
package com.alriria.craftsmanclub

import androidx.appcompat.app.AppCompatActivity

abstract class BaseActivity : AppCompatActivity()
