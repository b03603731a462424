package net.torvitec.exchanger.activity

/** The older chart screens named the orientation enum here; it is domain.model's one enum. */
typealias ScreenOrientation = net.torvitec.exchanger.domain.model.ScreenOrientation
