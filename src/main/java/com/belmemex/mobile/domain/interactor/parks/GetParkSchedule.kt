package com.belmemex.mobile.domain.interactor.parks

/**
 * Pattern for dates exchanged with the server, for example 2024-03-15.
 */
private const val SERVER_DATE_FORMAT = "yyyy-MM-dd"
