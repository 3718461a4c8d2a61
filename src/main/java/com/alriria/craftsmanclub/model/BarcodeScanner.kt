/*
 * Builds a Play Services BarcodeDetector for a fixed set of formats. Callers check whether it is
 * ready and attach a processor, such as a MultiProcessor built from BarcodeMultiProcessor.
 */
package com.alriria.craftsmanclub.model

import android.content.Context
import com.google.android.gms.vision.Detector
import com.google.android.gms.vision.barcode.Barcode
import com.google.android.gms.vision.barcode.BarcodeDetector

class BarcodeScanner( val context: Context){

    @get:Synchronized
    var detector: BarcodeDetector
        private set

    /**
     * supportedBarcodes is read here before its declaration, which works because it is a computed
     * getter with no backing field to initialise.
     */
    init {
        detector = BarcodeDetector.Builder(context)
            .setBarcodeFormats(supportedBarcodes)
            .build()
    }

    @Synchronized
    fun isDetectorOperational(): Boolean {
        return detector.isOperational()
    }

    fun setProcessor(processor: Detector.Processor<Barcode>) {
        detector.setProcessor(processor)
    }

    // All barcode formats except Codabar
    private val supportedBarcodes: Int
        get() = 8183
}
