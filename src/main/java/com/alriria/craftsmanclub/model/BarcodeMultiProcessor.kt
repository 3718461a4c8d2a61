/*
 * Factory that gives each newly detected barcode its own BarcodeTracker. Every tracker shares the
 * same callback and scan-square size.
 */
package com.alriria.craftsmanclub.model

import com.google.android.gms.vision.MultiProcessor
import com.google.android.gms.vision.Tracker
import com.google.android.gms.vision.barcode.Barcode

class BarcodeMultiProcessor(val response: ScanBarcodeInterface, private val squareHeight: Int, private val squareWidth: Int):
    MultiProcessor.Factory<Barcode> {

    override fun create(detection: Barcode?): Tracker<Barcode> {
        return BarcodeTracker(response, squareHeight, squareWidth)
    }

    /**
     * Callback fired by BarcodeTracker: onSuccess gets a parsed QR code, and onError gets the raw
     * barcode when it is not a valid QR code.
     */
    interface ScanBarcodeInterface{
        fun onSuccess(qrCodeDetails: USNBarcodeFormat)

        fun onError(displayValue: Barcode)
    }

}
