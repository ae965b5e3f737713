/*
 * Empty marker bounding the data event type parameter of IViewModel.
 */
package com.ixsafen.voxxviewmodel

interface IDataEvent
