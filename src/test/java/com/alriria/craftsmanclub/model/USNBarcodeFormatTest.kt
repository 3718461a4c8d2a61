/*
 * Checks how USNBarcodeFormat reads a scanned QR value, using Barcode objects whose displayValue
 * is set directly. It also checks which links isValidQRFormat accepts.
 */
package com.alriria.craftsmanclub.model

import com.alriria.craftsmanclub.utils.enums.Brands
import com.google.android.gms.vision.barcode.Barcode
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class USNBarcodeFormatTest {
    private fun usn(value: String) = USNBarcodeFormat(Barcode().apply { displayValue = value })

    @Test
    fun readsCatalogNumberTypeSerialAndBrand() {
        // The expected values are the pieces the parser takes from this single query string. The
        // bare catalog number differs from the clean one only by a trailing B.
        val tool = usn("https://usn.dewalt.com/?000DCD771BUSAT01012231A100001")
        assertEquals("DCD771B", tool.getCleanCatalogNumber())
        assertEquals("DCD771BB", tool.getBareCatalogNumber())
        assertEquals("T", tool.type)
        assertEquals("A100001", tool.humanReadable)
        assertEquals(Brands.DEWALT, tool.manufacturerBrand())
        assertTrue(usn("https://usn.dewalt.com/?00DCD771C2USAK01012231K300003").isAKit())
        assertEquals("CRAFTSMAN", usn("http://usn.craftsman.com?00CMCD700BUSAT02022301C200002").manufacturer())
        // This query is too short to hold a catalog number. It gives an empty catalog number,
        // keeps everything after its first character as the serial, is not a kit and has no
        // manufacturer.
        val short = usn("https://usn.example.com/?X1234567")
        assertEquals("", short.getCleanCatalogNumber())
        assertEquals("1234567", short.humanReadable)
        assertFalse(short.isAKit())
        assertNull(short.manufacturer())
    }

    @Test
    fun acceptsOnlyUsnLinksWithOneQuery() {
        assertTrue(USNBarcodeFormat.isValidQRFormat("https://usn.craftsman.com/?00CMCD700BUSAT02022301C200002"))
        assertTrue(USNBarcodeFormat.isValidQRFormat("http://usn.dewalt.com?A1"))
        assertFalse(USNBarcodeFormat.isValidQRFormat("https://shop.craftsman.com/?00CMCD700B"))
        // A second question mark rejects the link, as do a host other than a usn one and plain
        // digits with no link at all.
        assertFalse(USNBarcodeFormat.isValidQRFormat("https://usn.dewalt.com/?a?b"))
        assertFalse(USNBarcodeFormat.isValidQRFormat("0123456789012"))
    }
}
