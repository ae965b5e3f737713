/*
 * Response model for replies that carry no data to keep.
 */
package com.ixsafen.voxxware.ble.models.res

class EmptyResModel : ResInterface
