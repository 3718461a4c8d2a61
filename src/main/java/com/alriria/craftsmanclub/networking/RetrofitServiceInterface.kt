/*
 * Declares the consumer backend's HTTP endpoints as a Retrofit interface; Retrofit generates the
 * implementation and resolves each relative path against the base URL of the Retrofit instance
 * that creates it. Every method takes its request headers from the caller through a header map, so
 * headers such as credentials are never added here but come from whoever builds that map. Each
 * method returns an unstarted Call, and nothing is sent until the caller executes or enqueues it.
 * Request bodies and responses go through whatever converter that Retrofit instance is configured
 * with.
 */
package com.alriria.craftsmanclub.networking

import com.alriria.craftsmanclub.model.ConsumerPowerUpWarrantyResponse
import com.alriria.craftsmanclub.model.ConsumerRaffleResponse
import com.alriria.craftsmanclub.model.CredentialsResponse
import com.alriria.craftsmanclub.model.EmailAvailabilityResponse
import com.alriria.craftsmanclub.model.EmailRequest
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
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

interface RetrofitServiceInterface {
    @GET("v03_00_core/consumer/perks")
    fun getPerks(@HeaderMap headers: Map<String, String>): Call<PerksResponse>

    /**
     * Both brand and searchText are non-null, so both query parameters are always sent; an empty
     * searchText still goes out as an empty value.
     */
    @GET("v03_00_core/consumer/models")
    fun getToolListByBrand(@HeaderMap headers: Map<String, String>,
                           @Query("brand") brand: String,
                           @Query("searchText") searchText: String): Call<GetToolListByBrandResponse>


    /**
     * companyId and email are URL-encoded into the path, and Retrofit rejects a null path value
     * with an IllegalArgumentException before sending, so both must be set despite the nullable
     * types.
     */
    @PATCH("v02_00_permissions/companies/{companyId}/members/{email}")
    fun updateBrand(@HeaderMap headers: Map<String, String>
                    , @Path("companyId") companyId: String?
                    , @Path("email") email: String?
                    , @Body brand: Map<String, String>
    ): Call<UpdateBrandResponse>?

    @GET("v03_00_core/consumer/multipass")
    fun getShopifyURL(@HeaderMap headers: Map<String, String>
                      , @Query("companyId") companyId: String?
                      , @Query("brand") brandName: String?
    ): Call<ShopifyResponse>

    /**
     * This header map alone allows null values, but Retrofit throws on a null header value, so
     * every entry must still be non-null; a null brandName simply drops the brand query parameter.
     */
    @GET("v03_00_core/consumer/raffle/next")
    fun getNextRaffle(@HeaderMap headers: Map<String, String?>,
                      @Query("brand") brandName: String?): Call<ConsumerRaffleResponse.ConsumerRaffleNextResponse>

    @GET("v03_00_core/consumer/raffle/current")
    fun getCurrentRaffle(@HeaderMap headers: Map<String, String>
                         , @Query("brand") brandName: String?): Call<ConsumerRaffleResponse.ConsumerRaffleCurrentResponse>

    @POST("v03_00_core/consumer/raffle/play")
    fun postRafflePlay(@HeaderMap headers: Map<String, String>,
                       @Body raffleId: Map<String, String>): Call<ConsumerRaffleResponse.ConsumerRafflePlayResponse>

    @POST("v03_00_core/consumer/powerUp")
    fun powerUpThing(@HeaderMap headers: Map<String, String>,
                     @Body thingId: Map<String, String>): Call<PowerUpCreateResponse>

    /**
     * Shares its path with checkAccountRedeemCodeStatus: this POST submits the map as a body,
     * while the GET form sends no body, and both return the same response type.
     */
    @POST("v03_00_core/consumer/validate")
    fun validateInvitationCode(@HeaderMap headers: Map<String, String>,
                               @Body body: Map<String, String>): Call<InvitationCodeResponses.ValidateInvitationCode>?

    @POST("v03_00_core/consumer/account/validate")
    fun checkEmailAvailability(@HeaderMap headers: Map<String, String>
                               , @Body emailRequest: EmailRequest
    ): Call<EmailAvailabilityResponse>

    @GET("v03_00_core/consumer/validate")
    fun checkAccountRedeemCodeStatus(@HeaderMap headers: Map<String, String>): Call<InvitationCodeResponses.ValidateInvitationCode>?

    @GET("v03_00_core/consumer/manual/{sku}")
    fun getManualURL(@HeaderMap headers: Map<String, String>
                     , @Path("sku") modelNumber: String?): Call<ToolManualResponse>?

    @GET
    fun getToolCertificate(@Url url: String): Call<ResponseBody>

    /**
     * powerUpId must be non-null. This method returns a parsed response, while getToolCertificate
     * takes a complete URL that replaces the base URL and returns the raw ResponseBody.
     */
    @GET("v03_00_core/consumer/powerUp/warranty/{powerUpId}")
    fun getToolCertificateUrl(@HeaderMap headers: Map<String, String>
                              , @Path("powerUpId") powerUpId: String
    ): Call<ConsumerPowerUpWarrantyResponse>

    /**
     * loginPost, register and refreshToken all return CredentialsResponse, so callers can handle
     * the result of each in the same way.
     */
    @POST("v03_00_core/login")
    fun loginPost(@HeaderMap headers: Map<String, String>
                  , @Body loginRequest: LoginRequest
    ): Call<CredentialsResponse>

    /**
     * As a PATCH with a string map as the body, it sends only the fields the caller places in the
     * map.
     */
    @PATCH("v03_00_core/things/{thingId}")
    fun updateThing(@HeaderMap headers: Map<String, String>
                    , @Path("thingId") thingId: String
                    , @Body thing: Map<String,String>
    ): Call<ThingResponses.UpdateNameThingResponse>

    /** Relative, so the lookup goes to the environment's base URL. */
    @GET("api/lookup")
    fun getUSNInfo(@HeaderMap headers: Map<String?, String?>
                  , @Query("url") usn: String
    ): Call<List<USNThing>>

    @POST("v03_00_core/things/register")
    fun registerUSN(@HeaderMap headers: Map<String, String>
                    , @Body thingRegistrationRequest: ThingRegistrationRequest
    ): Call<ThingRegisterResponse>

    /**
     * companyId goes in the query string, while the Thing itself is serialized as the body.
     */
    @POST("v03_00_core/things")
    fun createThing(@HeaderMap headers: Map<String, String>
                    , @Query("companyId") companyId: String
                    , @Body thing: Thing
    ): Call<ThingResponses.CreateThingResponse>

    /**
     * The usn is percent-encoded into the path, so characters such as a slash stay inside this one
     * segment instead of adding path levels.
     */
    @GET("v03_00_core/things/register/{usn}")
    fun checkIfUSNAlreadyExist(@HeaderMap headers: Map<String, String>, @Path("usn") usn: String): Call<USNRegistrationResponse>

    /**
     * The SearchFilter travels in the POST body and companyId is added as a required query
     * parameter.
     */
    @POST("v03_00_core/things/search")
    fun search(@HeaderMap headers: Map<String, String>
               , @Body searchFilter: SearchFilter
               , @Query("companyId") companyId: String): Call<ThingResponses.ThingResponse>

    @DELETE("v03_00_core/things/{thingId}")
    fun deleteThing(@HeaderMap headers: Map<String, String>, @Path("thingId") thingId: String): Call<ThingResponses.DeleteThingResponse>

    @POST("v03_00_core/register")
    fun register(@HeaderMap headers: Map<String, String>, @Body newUser: NewUser): Call<CredentialsResponse>

    /**
     * Sends no body, so anything that identifies the session must be in the header map.
     */
    @GET("v03_00_core/refresh")
    fun refreshToken(@HeaderMap headers: Map<String, String>): Call<CredentialsResponse>
}
