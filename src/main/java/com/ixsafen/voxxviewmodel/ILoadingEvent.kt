/*
 * Empty marker bounding the loading event type parameter of IViewModel.
 */
package com.ixsafen.voxxviewmodel

interface ILoadingEvent
