/*
 * Empty marker bounding the navigation event type parameter of IViewModel.
 */
package com.ixsafen.voxxviewmodel

interface INavigationEvent
