/*
 * Parses the display value of a scanned barcode shaped like prefix?serial into catalog, country,
 * type, plant and serial fields, and carries them through Android parcels. The companion's
 * isValidQRFormat checks raw text for the same prefix?serial shape. The parcel constructor first
 * runs the barcode constructor with null so every field starts at its default, then overwrites the
 * fields in the order writeToParcel wrote them. The catalog helpers and brand lookups read the
 * parsed fields and displayValue afterwards.
 */
package com.alriria.craftsmanclub.model

import android.os.Parcel
import android.os.Parcelable
import com.google.android.gms.vision.barcode.Barcode
import com.alriria.craftsmanclub.utils.enums.Brands
import java.util.regex.Pattern

class USNBarcodeFormat : Parcelable {

  companion object CREATOR : Parcelable.Creator<USNBarcodeFormat> {
    override fun createFromParcel(parcel: Parcel): USNBarcodeFormat {
      return USNBarcodeFormat(parcel)
    }

    override fun newArray(size: Int): Array<USNBarcodeFormat?> {
      return arrayOfNulls(size)
    }


    /**
     * Matches http or https, then usn., a lowercase alphanumeric label, .com and an optional
     * trailing slash; matches() below requires the whole prefix to fit.
     */
    private val usnPattern = Pattern.compile("http[s]?:\\/\\/usn\\.[a-z0-9]+?\\.com[\\/]?")


    fun isValidQRFormat(code: String): Boolean{

      val splitCode = code.split("?")

      if(splitCode.size == 2){
        if(!usnPattern.matcher(splitCode[0]).matches()){
          return false
        }

        if(code.length < 8){
          return false
        }
      } else{
        return false
      }

      return true
    }
  }

  private var usnUrl : String? = null
  private var baseCatalogNumber: String? = null
  private var countryCode : String? = null
  var type : String? = null
  private var plantCode : String? = null
  private var labelIdSupplier : String?  = null
  var serialNumber : String? = null
  var humanReadable : String? = null
  var displayValue : String? = null
  /**
   * Barcode format value taken from the scanner result; it is only stored and carried through the
   * parcel.
   */
  private var codeType = 0
  var usnProduct : USNProduct? = null

  constructor(barcode: Barcode?){
    if(barcode != null){
      codeType = barcode.format
      displayValue = barcode.displayValue

      // Everything after the '?' is treated as the serial part; the part before it is kept as
      // usnUrl only in the full-length case.
      val splitStr = displayValue?.split("?")
      val serial = splitStr!![1]

      val serialLen = serial.length

      // Catalog, country, type and plant fields are only parsed for a serial part of full USN length
      if (serialLen in 22..47) {
        usnUrl = splitStr[0]
        baseCatalogNumber = serial.substring(0, 10)
        countryCode = serial.substring(10, 13)
        type = serial.substring(13, 14)
        plantCode = serial.substring(14, 18)

      }

      // The last seven characters are read whatever the length: for a 24-character serial, index
      // 17 is the supplier id and indices 18 to 23 the serial number, joined into a 7-character
      // humanReadable.
      labelIdSupplier = serial.substring(serial.length - 7, serial.length - 6)
      serialNumber = serial.substring(serial.length - 6, serial.length)
      humanReadable = "$labelIdSupplier$serialNumber"
    }

  }


  /**
   * Adds a "B" suffix to the zero-stripped catalog number, so "0000123456" gives "123456B" and a
   * missing catalog gives just "B".
   */
  fun getBareCatalogNumber(): String {
    return getCleanCatalogNumber() + "B"
  }


  /**
   * Drops leading '0' characters: "0000123456" gives "123456"; an all-zero catalog counts every
   * character, so the substring is empty.
   */
  fun getCleanCatalogNumber(): String {
    if (baseCatalogNumber == null)
      return ""

    var startIndex = 0
    // Number of zeroes before digit starts to find start position to substring
    for (c: Char in baseCatalogNumber!!) {
      if (c == '0') {
        startIndex += 1
      } else {
        break
      }
    }
    return baseCatalogNumber!!.substring(startIndex, baseCatalogNumber!!.length)
  }

  fun isAKit(): Boolean {
    if (type == null)
      return false

    // True only for the single-character type "K", which is set by the full-length parse or read
    // back from a parcel.
    return type == "K"
  }


  /**
   * Checks any display value containing "dewalt" first, while the second check needs the full
   * "usn.craftsman.com" host; a null displayValue yields null.
   */
  fun manufacturer(): String? {
    if(displayValue?.contains("dewalt") == true){
        return Brands.DEWALT.displayName
      }

    if(displayValue?.contains("usn.craftsman.com") == true){
      return Brands.CRAFTSMAN.displayName
    }

    return null
  }
  fun manufacturerBrand(): Brands? {
    if(displayValue?.contains("usn.dewalt.com") == true){
      return Brands.DEWALT
    }

    if(displayValue?.contains("usn.craftsman.com") == true){
      return Brands.CRAFTSMAN
    }

    return null
  }


  /**
   * Field order here is the contract with the parcel constructor; adding or moving a field needs
   * the same change in both.
   */
  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(usnUrl)
    parcel.writeString(baseCatalogNumber)
    parcel.writeString(countryCode)
    parcel.writeString(type)
    parcel.writeString(plantCode)
    parcel.writeString(labelIdSupplier)
    parcel.writeString(serialNumber)
    parcel.writeString(humanReadable)
    parcel.writeString(displayValue)
    parcel.writeInt(codeType)
    parcel.writeParcelable(usnProduct, flags)
  }

  override fun describeContents(): Int {
    return 0
  }

  /**
   * Delegating with null skips all barcode parsing, so fields start at their defaults before the
   * parcel values replace them.
   */
  constructor(parcel: Parcel) : this(null as Barcode?) {
    usnUrl = parcel.readString()
    baseCatalogNumber = parcel.readString()
    countryCode = parcel.readString()
    type = parcel.readString()
    plantCode = parcel.readString()
    labelIdSupplier = parcel.readString()
    serialNumber = parcel.readString()
    humanReadable = parcel.readString()
    displayValue = parcel.readString()
    codeType = parcel.readInt()
    usnProduct = parcel.readParcelable(USNProduct::class.java.classLoader)
  }
}
