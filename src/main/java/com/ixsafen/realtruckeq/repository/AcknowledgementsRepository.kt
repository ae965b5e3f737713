package com.ixsafen.realtruckeq.repository

import com.ixsafen.realtruckeq.repository.model.AcknowledgementModel

import io.reactivex.rxjava3.core.Single

/**
 * Holds no state and takes no constructor arguments, so every instance returns equal content.
 */
class AcknowledgementsRepository : IAcknowledgementsRepository {
    override fun listAll(): Single<List<AcknowledgementModel>> =
        Single.just(
            listOf(
                AcknowledgementModel(
                    name = "Dagger",
                    license = "Apache License, Version 2.0",
                    copyright = "Copyright 2012 The Dagger Authors"
                ),
                AcknowledgementModel(
                    name = "Retrofit",
                    license = "Apache License, Version 2.0",
                    copyright = "Copyright 2013 Square, Inc."
                ),
                AcknowledgementModel(
                    name = "Moshi",
                    license = "Apache License, Version 2.0",
                    copyright = "Copyright 2015 Square, Inc."
                ),
                AcknowledgementModel(
                    name = "Timber",
                    license = "Apache License, Version 2.0",
                    copyright = "Copyright 2013 Jake Wharton"
                ),
                AcknowledgementModel(
                    name = "RxJava",
                    license = "Apache License, Version 2.0",
                    copyright = "Copyright (c) 2016-present, RxJava Contributors."
                ),
                AcknowledgementModel(
                    name = "RxAndroid",
                    license = "Apache License, Version 2.0",
                    copyright = "Copyright 2015 The RxAndroid authors"
                ),
                AcknowledgementModel(
                    name = "RxKotlin",
                    license = "Apache License, Version 2.0",
                    copyright = "Copyright 2015 The RxKotlin authors"
                ),
                AcknowledgementModel(
                    name = "SqlCipher",
                    license = "Apache License, Version 2.0",
                    copyright = "Copyright (c) 2010 Zetetic LLC"
                ),
                AcknowledgementModel(
                    name = "Mockito",
                    license = "Apache License, Version 2.0",
                    copyright = "Copyright (c) 2007 Mockito contributors"
                ),
                AcknowledgementModel(
                    name = "RxAndroidBle",
                    license = "Apache License, Version 2.0",
                    copyright = "Copyright 2016 Polidea Sp. z o.o\nCopyright 2021 Dariusz Seweryn"
                ),
                AcknowledgementModel(
                    name = "Detekt",
                    license = "Apache License, Version 2.0",
                    copyright = "Copyright Detekt Contributors"
                ),
            )
        )
}
