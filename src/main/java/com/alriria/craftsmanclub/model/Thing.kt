/*
 * Thing holds one tool record and passes it between Android components through a Parcel, with
 * nested parcelable objects for location, shadow, category, audit, columns, a linked Thing and a
 * consumer. The Parcel constructor must read fields in exactly the order writeToParcel writes
 * them, and CREATOR builds instances through that constructor. Ordering and equality both come
 * from compareTo, which looks only at the shadow connection's lastSeen value. hashCode, by
 * contrast, mixes every constructor property.
 */
package com.alriria.craftsmanclub.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Every property is nullable, and the ones after accountId default to null so callers can leave
 * them out. It extends Tool and can be sorted as a Comparable of other Things.
 */
data class Thing(
    var thingId: String?,
    var companyId: String?,
    var displayName: String?,
    var manufacturer: String?,
    var serialNumber: String?,
    var toolNumber: String?,
    var deviceType: String?,
    var mac: String?,
    var productType: String?,
    var price: Double?,
    var password: String?,
    var firmwareVersion: String?,
    var hardwareVersion: String?,
    var sbsHardwareVersion: String?,
    var sbsFirmwareVersion: String?,
    var image: String?,
    var modelNumber: String?,
    var description: String?,
    var isLost: Boolean?,
    var lostDate: String?,
    var firstName: String?,
    var lastName: String?,
    var accountId: String?,
    var usn: String? = null,
    var barcode: String? = null,
    var status: String? = null,
    var note: String? = null,
    var purchaseDate: String? = null,
    var imei: String? = null,

    var lastSeen: LastSeen? = null,
    var location: Location? = null,
    var shadow: Shadow? = null,
    var category: Category? = null,
    var audit: ThingAudit? = null,
    var columns: MutableList<ThingColumns>? = null,
    var link: Thing? = null,
    var consumer: Consumer? = null
) : Tool(), Comparable<Thing>, Parcelable {

    /**
     * Reads values in the same sequence writeToParcel wrote them, so any field added, removed or
     * moved must change both places together. price and isLost use readValue with a safe cast so a
     * written null comes back as null. columns is rebuilt with ThingColumns.CREATOR, and link is
     * read as another Thing.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Double::class.java.classLoader) as? Double,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Boolean::class.java.classLoader) as? Boolean,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readParcelable(LastSeen::class.java.classLoader),
        parcel.readParcelable(Location::class.java.classLoader),
        parcel.readParcelable(Shadow::class.java.classLoader),
        parcel.readParcelable(Category::class.java.classLoader),
        parcel.readParcelable(ThingAudit::class.java.classLoader),
        parcel.createTypedArrayList(ThingColumns.CREATOR),
        parcel.readParcelable(Thing::class.java.classLoader),
        parcel.readParcelable(Consumer::class.java.classLoader)
    ) {
    }

    /**
     * Two Things are equal exactly when compareTo returns 0. For example, two Things with
     * different thingIds and no shadow are equal, because compareTo returns 0 when this object's
     * lastSeen is absent.
     */
    override fun equals(other: Any?): Boolean = other is Thing && compareTo(other) == 0

    /**
     * Lists the scalar fields only and leaves out usn, barcode, status, note, purchaseDate and
     * every nested object. thingId is printed under the label thingName.
     */
    override fun toString(): String {
        return "Thing(thingName=$thingId, companyId=$companyId, displayName=$displayName, manufacturer=$manufacturer, " +
                "serialNumber=$serialNumber, toolNumber=$toolNumber, deviceType=$deviceType, mac=$mac, price=$price, " +
                "productType=$productType, password=$password, firmwareVersion=$firmwareVersion, hardwareVersion=$hardwareVersion, " +
                "sbsHardwareVersion=$sbsHardwareVersion, sbsFirmwareVersion=$sbsFirmwareVersion, image=$image, modelNumber=$modelNumber, " +
                "description=$description, isLost=$isLost, lostDate=$lostDate, firstName=$firstName, lastName=$lastName, imei=$imei, accountId=$accountId)"
    }

    /**
     * The write order here is the read order the Parcel constructor depends on.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(thingId)
        parcel.writeString(companyId)
        parcel.writeString(displayName)
        parcel.writeString(manufacturer)
        parcel.writeString(serialNumber)
        parcel.writeString(toolNumber)
        parcel.writeString(deviceType)
        parcel.writeString(mac)
        parcel.writeString(productType)
        // writeValue tags the value with its type, which lets a null price survive the round trip;
        // isLost below is written the same way.
        parcel.writeValue(price)
        parcel.writeString(password)
        parcel.writeString(firmwareVersion)
        parcel.writeString(hardwareVersion)
        parcel.writeString(sbsHardwareVersion)
        parcel.writeString(sbsFirmwareVersion)
        parcel.writeString(image)
        parcel.writeString(modelNumber)
        parcel.writeString(description)
        parcel.writeValue(isLost)
        parcel.writeString(lostDate)
        parcel.writeString(firstName)
        parcel.writeString(lastName)
        parcel.writeString(accountId)
        parcel.writeString(usn)
        parcel.writeString(barcode)
        parcel.writeString(status)
        parcel.writeString(note)
        parcel.writeString(purchaseDate)
        parcel.writeString(imei)
        parcel.writeParcelable(lastSeen, flags)
        parcel.writeParcelable(location, flags)
        parcel.writeParcelable(shadow, flags)
        parcel.writeParcelable(category, flags)
        parcel.writeParcelable(audit, flags)
        // writeTypedList writes a marker for a null list, and createTypedArrayList then reads it
        // back as null.
        parcel.writeTypedList(columns)
        // link is itself a Thing, so writing it runs this same method on the linked object.
        parcel.writeParcelable(link, flags)
        parcel.writeParcelable(consumer, flags)
    }

    /**
     * Returns 0 because the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so that Android's Parcelable lookup finds the static creator field.
     */
    companion object CREATOR : Parcelable.Creator<Thing> {
        override fun createFromParcel(parcel: Parcel): Thing {
            return Thing(parcel)
        }

        /**
         * Returns an array of the requested size with every slot null, ready to be filled by the
         * caller.
         */
        override fun newArray(size: Int): Array<Thing?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Uses the usual 31-multiplier combination over all properties in declaration order. Kotlin's
     * hashCode on a nullable value gives 0 for null, so null fields still contribute.
     */
    override fun hashCode(): Int {
        var result = thingId.hashCode()
        result = 31 * result + companyId.hashCode()
        result = 31 * result + displayName.hashCode()
        result = 31 * result + manufacturer.hashCode()
        result = 31 * result + serialNumber.hashCode()
        result = 31 * result + toolNumber.hashCode()
        result = 31 * result + deviceType.hashCode()
        result = 31 * result + mac.hashCode()
        result = 31 * result + productType.hashCode()
        result = 31 * result + price.hashCode()
        result = 31 * result + password.hashCode()
        result = 31 * result + firmwareVersion.hashCode()
        result = 31 * result + hardwareVersion.hashCode()
        result = 31 * result + sbsHardwareVersion.hashCode()
        result = 31 * result + sbsFirmwareVersion.hashCode()
        result = 31 * result + image.hashCode()
        result = 31 * result + modelNumber.hashCode()
        result = 31 * result + description.hashCode()
        result = 31 * result + isLost.hashCode()
        result = 31 * result + lostDate.hashCode()
        result = 31 * result + firstName.hashCode()
        result = 31 * result + lastName.hashCode()
        result = 31 * result + accountId.hashCode()
        result = 31 * result + usn.hashCode()
        result = 31 * result + barcode.hashCode()
        result = 31 * result + status.hashCode()
        result = 31 * result + note.hashCode()
        result = 31 * result + purchaseDate.hashCode()
        result = 31 * result + imei.hashCode()
        result = 31 * result + lastSeen.hashCode()
        result = 31 * result + location.hashCode()
        result = 31 * result + shadow.hashCode()
        result = 31 * result + category.hashCode()
        result = 31 * result + audit.hashCode()
        result = 31 * result + columns.hashCode()
        result = 31 * result + link.hashCode()
        result = 31 * result + consumer.hashCode()
        return result
    }

    /**
     * A Thing always counts as a real tool, never an empty placeholder.
     */
    override fun isAnEmptyTool(): Boolean = false

    // overridden functions
    override fun compareTo(other: Thing): Int {
        // A comparison only happens when this object has a shadow with a lastSeen value; otherwise
        // the method falls through to 0.
        if (shadow != null && shadow?.connection!!.lastSeen != null) {
            // If the other Thing has no lastSeen, the two are treated as equal rather than
            // ordered.
            val otherLastSeen = other.shadow?.connection?.lastSeen ?: return 0
            // Compares numerically after toLong. For example, 200 against 150 returns 1, and the
            // next line returns -1 for 150 against 200.
            if (shadow!!.connection!!.lastSeen!!.toLong() > otherLastSeen.toLong()) return 1
            if (shadow!!.connection!!.lastSeen!!.toLong() < otherLastSeen.toLong()) return -1
        }

        //If the lastseen date is equal or either lastseen date is null then return 0
        return 0
    }
}
