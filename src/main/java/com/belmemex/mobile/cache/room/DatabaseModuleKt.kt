package com.belmemex.mobile.cache.room
