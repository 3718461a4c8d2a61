/*
 * Declares every backend request the app makes: authentication, Shopify links, brand and tool
 * lookup, invitation codes, tool "things", power-ups and certificates, perks, manuals, USN
 * registration, raffles and environment switching. Most methods return a Retrofit Call that has
 * not yet run, so the caller chooses execute or enqueue and gets the typed body. Calls that act
 * for a signed-in account take an AWSAPIKey. The auth calls, getToolCertificate and getUSNInfo do
 * not.
 */
package com.alriria.craftsmanclub.networking

import com.alriria.craftsmanclub.model.AWSAPICall
import com.alriria.craftsmanclub.model.AWSAPIKey
import com.alriria.craftsmanclub.model.ConsumerPowerUpWarrantyResponse
import com.alriria.craftsmanclub.model.ConsumerRaffleResponse
import com.alriria.craftsmanclub.model.CredentialsResponse
import com.alriria.craftsmanclub.model.CredentialsResponseData
import com.alriria.craftsmanclub.model.EmailAvailabilityResponse
import com.alriria.craftsmanclub.model.GetToolListByBrandResponse
import com.alriria.craftsmanclub.model.InvitationCodeResponses
import com.alriria.craftsmanclub.model.LoginRequest
import com.alriria.craftsmanclub.model.NewUser
import com.alriria.craftsmanclub.model.PerksResponse
import com.alriria.craftsmanclub.model.PowerUpCreateResponse
import com.alriria.craftsmanclub.model.SearchFilter
import com.alriria.craftsmanclub.model.ShopifyResponse
import com.alriria.craftsmanclub.model.Thing
import com.alriria.craftsmanclub.model.ThingRegisterResponse
import com.alriria.craftsmanclub.model.ThingRegistrationRequest
import com.alriria.craftsmanclub.model.ThingResponses
import com.alriria.craftsmanclub.model.ToolManualResponse
import com.alriria.craftsmanclub.model.USNRegistrationResponse
import com.alriria.craftsmanclub.model.USNThing
import com.alriria.craftsmanclub.model.UpdateBrandResponse
import java.util.Date
import okhttp3.ResponseBody
import retrofit2.Call

/**
 * A nullable Call return lets an implementation decline to build a request, so callers must
 * null-check before executing. getAWSKey and updateEnvironment return no Call at all.
 */
interface RestApiCall {

    //Auth
    fun getAWSKey(): String

    /**
     * Login and registration both resolve to a CredentialsResponse, so one handler can store the
     * credentials from either.
     */
    fun loginRequest(loginRequest: LoginRequest): Call<CredentialsResponse>

    fun registerRequest(newUser: NewUser): Call<CredentialsResponse>

    /**
     * The Date is passed beside the email; this interface does not show how it is formatted.
     */
    fun checkEmailAvailability(
        date: Date,
        email: String
    ): Call<EmailAvailabilityResponse>

    /**
     * Takes the previously issued credentials and may return null instead of a call, so a refresh
     * attempt can end without any request.
     */
    fun refreshToken(oldCredentials: CredentialsResponseData): Call<CredentialsResponse>?

    //Shopify
    fun generateShopifyURL(
        awsAPIKey: AWSAPIKey,
        companyId: String?
    ): Call<ShopifyResponse>?

    fun getToolListByBrand(
        brand: String,
        searchText: String,
        awsAPIKey: AWSAPIKey
    ): Call<GetToolListByBrandResponse>?

    fun updateBrand(
        companyId: String,
        email: String,
        newBrand: String,
        awsAPIKey: AWSAPIKey
    ): Call<UpdateBrandResponse>?

    fun validateInvitationCode(
        code: String,
        email: String,
        awsAPIKey: AWSAPIKey
    ): Call<InvitationCodeResponses.ValidateInvitationCode>?

    fun checkAccountRedeemCodeStatus(
        awsAPIKey: AWSAPIKey
    ): Call<InvitationCodeResponses.ValidateInvitationCode>?

    fun searchThing(
        companyId: String,
        searchFilter: SearchFilter,
        awsAPIKey: AWSAPIKey
    ): Call<ThingResponses.ThingResponse>?

    fun createThing(
        companyId: String,
        thing: Thing,
        awsAPIKey: AWSAPIKey
    ): Call<ThingResponses.CreateThingResponse>?

    fun updateThing(
        thingId: String,
        body: Map<String, String>,
        awsAPIKey: AWSAPIKey
    ): Call<ThingResponses.UpdateNameThingResponse>?

    fun deleteThing(
        companyId: String,
        thingId: String,
        awsAPIKey: AWSAPIKey
    ): Call<ThingResponses.DeleteThingResponse>?

    fun powerUpThing(
        thingId: String,
        awsAPIKey: AWSAPIKey
    ): Call<PowerUpCreateResponse>?

    fun getToolCertificateUrl(
        thing: Thing,
        awsAPIKey: AWSAPIKey
    ): Call<ConsumerPowerUpWarrantyResponse>?

    fun getToolCertificate(
        pdfUrl: String
    ): Call<ResponseBody>?


    fun getPerks(
        awsAPIKey: AWSAPIKey
    ): Call<PerksResponse>?

    fun getPdfURL(
        toolModelNumber: String?,
        awsAPIKey: AWSAPIKey
    ): Call<ToolManualResponse>?

    fun checkIfUSNAlreadyExist(
        usn: String,
        awsAPIKey: AWSAPIKey
    ): Call<USNRegistrationResponse>?

    fun registerUSN(
        usnRequest: ThingRegistrationRequest,
        awsAPIKey: AWSAPIKey
    ): Call<ThingRegisterResponse>?

    fun getUSNInfo(usn: String): Call<List<USNThing>>

    //Raffle
    fun getCurrentRaffle(
        awsAPIKey: AWSAPIKey
    ): Call<ConsumerRaffleResponse.ConsumerRaffleCurrentResponse>?

    fun getNextRaffle(
        awsAPIKey: AWSAPIKey
    ): Call<ConsumerRaffleResponse.ConsumerRaffleNextResponse>?

    fun postRafflePlay(
        raffleId: String,
        awsAPIKey: AWSAPIKey
    ): Call<ConsumerRaffleResponse.ConsumerRafflePlayResponse>?

    //Environment
    fun updateEnvironment(awsApiModel: AWSAPICall)
}
