package app.credentials

import android.os.Bundle

/**
 * What a create (or save) request returned: the provider's data about the credential it made.
 */
class CreateResponse(val data: Bundle)
