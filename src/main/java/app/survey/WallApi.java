/*
 * Declares the Retrofit calls of the survey wall. Claims, offers, providers and the user are
 * fetched or posted with the key, secret and user id as query parameters. The external-address
 * lookup and the panelist post take a full address through @Url. WallSession builds the
 * implementation, and each method returns a Call that runs only when executed or enqueued.
 */
package app.survey;

import com.wannads.sdk.entities.ClaimForm;
import com.wannads.sdk.entities.ClaimResponse;
import com.wannads.sdk.entities.ExternalIpResponse;
import com.wannads.sdk.entities.WannadsClaim;
import com.wannads.sdk.entities.WannadsOffer;
import com.wannads.sdk.entities.WannadsSurveysProvider;
import com.wannads.sdk.entities.WannadsUser;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

/** The survey wall's web service, relative to the setting R.string.wall_api_url. */
public interface WallApi {

    @POST("claims")
    Call<ClaimResponse> sendClaim(@Query("api_key") String apiKey, @Query("api_secret") String apiSecret,
                                  @Query("user_id") String userId, @Body ClaimForm form);

    @GET("claims")
    Call<WannadsClaim[]> getClaims(@Query("api_key") String apiKey, @Query("api_secret") String apiSecret,
                                   @Query("user_id") String userId);

    @GET
    Call<ExternalIpResponse> getExternalIp(@Url String url);

    /**
     * Retrofit leaves a null query value out of the request, so search, category and the other
     * filters can each be omitted.
     */
    @GET("offers")
    Call<WannadsOffer[]> getOffers(@Query("api_key") String apiKey, @Query("api_secret") String apiSecret,
                                   @Query("user_id") String userId, @Query("search") String search,
                                   @Query("category") String category, @Query("ip") String ip,
                                   @Query("platform") String platform, @Query("source") String source);

    /**
     * The params map is sent as a form body; the String result relies on the scalars converter
     * that WallSession registers first.
     */
    @FormUrlEncoded
    @POST
    Call<String> postPanelist(@Url String url, @FieldMap Map<String, String> params);

    @GET("providers")
    Call<WannadsSurveysProvider[]> getSurveysProviders(@Query("api_key") String apiKey,
                                                       @Query("api_secret") String apiSecret);

    @GET("user")
    Call<WannadsUser> getUser(@Query("api_key") String apiKey, @Query("api_secret") String apiSecret,
                              @Query("user_id") String userId);
}
