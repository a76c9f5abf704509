package com.belmemex.mobile.remote.interceptors
