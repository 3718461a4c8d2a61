/*
 * Follows one barcode across camera frames and reports it only while its bounding-box centre lies
 * inside a square of the configured size, centred in the frame. On each update inside the square
 * it reports success for a QR code whose display value passes USNBarcodeFormat.isValidQRFormat,
 * and an error otherwise. Callbacks can therefore fire again on every later frame. The other
 * lifecycle methods only log and forward to the base Tracker.
 */
package com.alriria.craftsmanclub.model

import android.util.Log
import com.google.android.gms.vision.Detector
import com.google.android.gms.vision.Tracker
import com.google.android.gms.vision.barcode.Barcode

class BarcodeTracker(
    val response: BarcodeMultiProcessor.ScanBarcodeInterface,
    private val squareHeight: Int,
    private val squareWidth: Int
): Tracker<Barcode>() {


    override fun onNewItem(id: Int, item: Barcode?) {
        Log.d(TAG, "onNewItem $id ${item?.displayValue}")
        if (item != null) {
            super.onNewItem(id, item)
        }
    }

    override fun onUpdate(detections: Detector.Detections<Barcode?>?, item: Barcode?) {
        if(item == null){
            return
        }
        if(detections == null){
            return
        }
        // A barcode whose centre lies outside the guide square triggers no callback at all.
        if(isInsideTheSquare(detections, item)){
            if(item.format == Barcode.QR_CODE){
                checkQRCode(item)
            }else{
                Log.d(TAG, "not QR ")
                response.onError(item)
            }
        }
        if (item != null && detections != null) {
            super.onUpdate(detections, item)
        }
    }

    @Synchronized
    private fun isInsideTheSquare(detections: Detector.Detections<Barcode?>?, item: Barcode?): Boolean{
        if(item == null ){
            return false
        }
        if(detections == null){
            return false
        }

        // Integer division, e.g. a 1280x720 frame with a 400x300 square gives x 440..840 and y
        // 210..510. An odd size such as 401 halves to 200.
        val frameCenterX = detections.frameMetadata.width / 2
        val frameCenterY = detections.frameMetadata.height / 2
        val xTLOfTheSquare = frameCenterX - squareWidth / 2
        val xBROfTheSquare = frameCenterX + squareWidth / 2
        val yTLOfTheSquare = frameCenterY - squareHeight / 2
        val yBROfTheSquare = frameCenterY + squareHeight / 2

        val qrCodePosition = item.boundingBox

        val acceptableXRange = xTLOfTheSquare..xBROfTheSquare
        val acceptableYRange = yTLOfTheSquare..yBROfTheSquare

        // The ranges are inclusive, so a centre exactly on the square's edge counts as inside.
        return qrCodePosition.centerX() in acceptableXRange && qrCodePosition.centerY() in acceptableYRange
    }

    @Synchronized
    private fun checkQRCode(qrCode: Barcode) {
        // Only the display value is checked; on success the whole Barcode is handed to
        // USNBarcodeFormat.
        if (USNBarcodeFormat.isValidQRFormat(qrCode.displayValue)) {
            response.onSuccess(USNBarcodeFormat(qrCode))
        } else {
            response.onError(qrCode)
        }
    }
    override fun onDone() {
        Log.d(TAG, "onDone ")
        super.onDone()
    }

    override fun onMissing(detections: Detector.Detections<Barcode?>?) {
        // Logs how many items the detector still sees in the frame where this barcode went
        // missing.
        Log.d(TAG, "onMissing ${detections?.detectedItems?.size()}")
        if (detections != null) {
            super.onMissing(detections)
        }
    }

    companion object {
        const val TAG = "BarcodeTracker"
    }
}
