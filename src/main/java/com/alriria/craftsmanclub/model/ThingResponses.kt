package com.alriria.craftsmanclub.model

class ThingResponses {

    data class CreateThingResponse(
        var status: Int,
        var data: ThingData
    )
    /*
    * Data object will hold only the thing id from the response data */
    data class ThingData(var thingId: String?)

    data class DeleteThingResponse(var status: Int)
    data class UpdateNameThingResponse(var status: Int)

    /*
    * Main Thing Response object that represents the whole response. */
    data class ThingResponse(var status: Int, var data: ThingsList)

    /*
    * This object holds the list of things and the metadata object.
    * */
    data class ThingsList(var things: List<Thing> = emptyList(), var metadata: SearchToolMetaData)
    /**
     * Counts default to 0 but stay nullable, so readers must still handle null; the three lists
     * default to empty when omitted.
     */
    data class SearchToolMetaData(var searchTotalTools: Int? = 0, var totalTools: Int? =0, val locations: List<Locations> = emptyList(), val categories: List<Categories> = emptyList(), val columns: List<Columns> = emptyList())
    data class Locations(var id: String? = null, var name: String?= null)
    data class Categories(var id: String? = null, var name: String?= null)
    /**
     * Unlike its siblings, no field here has a default, so all four must be supplied.
     */
    data class Columns(var columnId: String?, var companyId: String?, var columnName: String?, var columnOrder: Int?)

}
