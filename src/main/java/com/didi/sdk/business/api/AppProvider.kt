package com.didi.sdk.business.api

/** The application context's provider under its other name. */
typealias AppProvider = AppContextProvider
