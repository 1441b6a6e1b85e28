package credentials

import android.os.Bundle

/**
 * What a sign-in (get) request returned: the credential's values as the provider sent them.
 */
class GetResponse(val data: Bundle)
