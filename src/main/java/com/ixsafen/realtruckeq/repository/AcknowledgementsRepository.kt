package com.ixsafen.realtruckeq.repository

import com.ixsafen.realtruckeq.repository.model.AcknowledgementModel

import io.reactivex.rxjava3.core.Single

class AcknowledgementsRepository : IAcknowledgementsRepository {
    override fun listAll(): Single<List<AcknowledgementModel>> =
        Single.just(
            listOf(
                AcknowledgementModel(
                    name = "Dagger",
                    licenseAgreement = "Apache License, Version 2.0",
                    copyrightLine = "Copyright 2012 The Dagger Authors"
                ),
                AcknowledgementModel(
                    name = "Retrofit",
                    licenseAgreement = "Apache License, Version 2.0",
                    copyrightLine = "Copyright 2013 Square, Inc."
                ),
                AcknowledgementModel(
                    name = "Moshi",
                    licenseAgreement = "Apache License, Version 2.0",
                    copyrightLine = "Copyright 2015 Square, Inc."
                ),
                AcknowledgementModel(
                    name = "Timber",
                    licenseAgreement = "Apache License, Version 2.0",
                    copyrightLine = "Copyright 2013 Jake Wharton"
                ),
                AcknowledgementModel(
                    name = "RxJava",
                    licenseAgreement = "Apache License, Version 2.0",
                    copyrightLine = "Copyright (c) 2016-present, RxJava Contributors."
                ),
                AcknowledgementModel(
                    name = "RxAndroid",
                    licenseAgreement = "Apache License, Version 2.0",
                    copyrightLine = "Copyright 2015 The RxAndroid authors"
                ),
                AcknowledgementModel(
                    name = "RxKotlin",
                    licenseAgreement = "Apache License, Version 2.0",
                    copyrightLine = "Copyright 2015 The RxKotlin authors"
                ),
                AcknowledgementModel(
                    name = "SqlCipher",
                    licenseAgreement = "Apache License, Version 2.0",
                    copyrightLine = "Copyright (c) 2010 Zetetic LLC"
                ),
                AcknowledgementModel(
                    name = "Mockito",
                    licenseAgreement = "Apache License, Version 2.0",
                    copyrightLine = "Copyright (c) 2007 Mockito contributors"
                ),
                AcknowledgementModel(
                    name = "RxAndroidBle",
                    licenseAgreement = "Apache License, Version 2.0",
                    copyrightLine = "Copyright 2016 Polidea Sp. z o.o\nCopyright 2021 Dariusz Seweryn"
                ),
                AcknowledgementModel(
                    name = "Detekt",
                    licenseAgreement = "Apache License, Version 2.0",
                    copyrightLine = "Copyright Detekt Contributors"
                ),
            )
        )
}
