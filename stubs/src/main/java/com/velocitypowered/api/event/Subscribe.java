package com.velocitypowered.api.event;

import java.lang.annotation.*;

/** Velocity API stand-in. */
@Retention(RetentionPolicy.RUNTIME)
public @interface Subscribe {}
