package app.credentials

import android.os.Bundle

/**
 * What a get request returned: the credential's values as the provider sent them.
 */
class CredentialResponse(val data: Bundle)
