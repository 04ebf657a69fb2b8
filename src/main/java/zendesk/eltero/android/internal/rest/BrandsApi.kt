/*
 * Declares one suspending call that loads the brands for a channel id from the
 * /embeddable/brands.json path as a BrandsDto.
 */
package zendesk.eltero.android.internal.rest

import Tk.f_2
import Tk.t_2
import zendesk.eltero.android.internal.rest.model.BrandsDto

internal interface BrandsApi {

    @f_2("/embeddable/brands.json")
    suspend fun getBrands(
        @t_2("channel_id") channelId: String
    ): BrandsDto
}
