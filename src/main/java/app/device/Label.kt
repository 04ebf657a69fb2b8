/*
 * Maps every label case to a fixed slot of EncodedTexts.texts and builds its text on demand.
 * text() picks the slot, passes that entry to one shared decoder and reads the resulting bytes as
 * UTF-8. The slots run from 0 to 159 without gaps, so the table must hold at least 160 entries in
 * this order. DeviceInfoProvider is one caller: it reads the text for DefaultProbe39.
 */
package app.device

sealed class Label {
    companion object {
        /**
         * Kotlin's lazy uses synchronized initialization by default, so even concurrent first
         * calls to text() create only one decoder, which every label then shares.
         */
        private val decoder: Lazy<TextDecoder> = lazy { TextDecoderFactory() }
    }

    /**
     * Nothing is cached per label, so each call repeats both the table lookup and the decode.
     */
    fun text(): String {
        // Each label maps to its position in the encoded text table.
        val index = when (this) {
            // Slot order does not follow the numbers in the names: slot 0 belongs to
            // DefaultProbe18, while DefaultProbe01 reads slot 130.
            DefaultProbe18 -> 0
            DefaultProbe40 -> 1
            DefaultProbe42 -> 2
            DefaultProbe43 -> 3
            DefaultProbe09 -> 4
            GuideArticleViewerViewModelFactory -> 5
            TargetPriceState -> 6
            DefaultProbe44 -> 7
            DefaultProbe45 -> 8
            DefaultProbe46 -> 9
            DefaultProbe47 -> 10
            DefaultProbe33 -> 11
            DefaultProbe48 -> 12
            DefaultProbe49 -> 13
            DefaultProbe50 -> 14
            DefaultProbe51 -> 15
            DefaultProbe07 -> 16
            DefaultProbe52 -> 17
            DefaultProbe53 -> 18
            DefaultProbe24 -> 19
            DefaultProbe54 -> 20
            DefaultProbe55 -> 21
            DefaultProbe35 -> 22
            DefaultProbe56 -> 23
            DefaultProbe57 -> 24
            DefaultProbe58 -> 25
            DefaultProbe59 -> 26
            DefaultProbe60 -> 27
            DefaultProbe28 -> 28
            DefaultProbe61 -> 29
            TradeService -> 30
            DefaultProbe38 -> 31
            DefaultProbe62 -> 32
            DefaultProbe63 -> 33
            DefaultProbe64 -> 34
            DepositFlowSource -> 35
            DefaultProbe65 -> 36
            DefaultProbe66 -> 37
            DefaultProbe67 -> 38
            DefaultProbe17 -> 39
            ActionIds -> 40
            DefaultProbe68 -> 41
            DefaultProbe23 -> 42
            AuthInteractor -> 43
            DefaultProbe69 -> 44
            DefaultProbe70 -> 45
            DefaultProbe15 -> 46
            DefaultProbe71 -> 47
            DefaultProbe72 -> 48
            DefaultProbe73 -> 49
            DefaultProbe74 -> 50
            UserManager -> 51
            DefaultProbe75 -> 52
            DefaultProbe76 -> 53
            DefaultProbe77 -> 54
            DefaultProbe78 -> 55
            DefaultProbe79 -> 56
            DefaultProbe80 -> 57
            DefaultProbe34 -> 58
            DefaultProbe81 -> 59
            DefaultProbe82 -> 60
            DefaultProbe83 -> 61
            UserActions -> 62
            DefaultProbe84 -> 63
            DefaultProbe05 -> 64
            ItemListHolder -> 65
            DefaultProbe85 -> 66
            DefaultProbe86 -> 67
            DefaultProbe87 -> 68
            DefaultProbe88 -> 69
            DefaultProbe89 -> 70
            DefaultProbe10 -> 71
            DefaultProbe90 -> 72
            DefaultProbe36 -> 73
            DefaultProbe91 -> 74
            DefaultProbe92 -> 75
            SaleInfoFilterKey -> 76
            DefaultProbe93 -> 77
            DefaultProbe94 -> 78
            DefaultProbe16 -> 79
            DefaultProbe95 -> 80
            DefaultProbe31 -> 81
            DefaultProbe14 -> 82
            DefaultProbe96 -> 83
            DefaultProbe97 -> 84
            DefaultProbe98 -> 85
            DefaultProbe99 -> 86
            DefaultProbe100 -> 87
            DefaultProbe101 -> 88
            DefaultProbe102 -> 89
            DefaultProbe12 -> 90
            DefaultProbe103 -> 91
            DefaultProbe104 -> 92
            DefaultProbe105 -> 93
            DefaultProbe106 -> 94
            DefaultProbe107 -> 95
            DefaultProbe108 -> 96
            DefaultProbe109 -> 97
            DefaultProbe110 -> 98
            DefaultProbe111 -> 99
            DefaultProbe13 -> 100
            BigDecimalUtils -> 101
            DefaultProbe02 -> 102
            DefaultProbe112 -> 103
            DefaultProbe113 -> 104
            DefaultProbe30 -> 105
            DefaultProbe114 -> 106
            DefaultProbe115 -> 107
            DefaultProbe116 -> 108
            DefaultProbe19 -> 109
            DefaultProbe22 -> 110
            DefaultProbe21 -> 111
            DefaultProbe117 -> 112
            DefaultProbe118 -> 113
            DefaultProbe37 -> 114
            DefaultProbe119 -> 115
            DefaultProbe120 -> 116
            DefaultProbe04 -> 117
            DefaultProbe121 -> 118
            DefaultProbe122 -> 119
            DefaultProbe123 -> 120
            DefaultProbe124 -> 121
            DefaultProbe125 -> 122
            DefaultProbe26 -> 123
            DefaultProbe25 -> 124
            DefaultProbe126 -> 125
            DefaultProbe127 -> 126
            DefaultProbe128 -> 127
            DefaultProbe129 -> 128
            DefaultProbe130 -> 129
            DefaultProbe01 -> 130
            DefaultProbe131 -> 131
            DefaultProbe132 -> 132
            DefaultProbe06 -> 133
            DefaultProbe133 -> 134
            DefaultProbe27 -> 135
            DefaultProbe134 -> 136
            DefaultProbe135 -> 137
            DefaultProbe136 -> 138
            DefaultProbe137 -> 139
            DefaultProbe138 -> 140
            DefaultProbe139 -> 141
            DefaultProbe11 -> 142
            DefaultProbe32 -> 143
            DefaultProbe140 -> 144
            RedeemRepository -> 145
            DefaultProbe141 -> 146
            DefaultProbe142 -> 147
            DefaultProbe143 -> 148
            DefaultProbe144 -> 149
            DefaultProbe03 -> 150
            DefaultProbe20 -> 151
            DefaultProbe145 -> 152
            DefaultProbe08 -> 153
            DefaultProbe146 -> 154
            DefaultProbe29 -> 155
            DefaultProbe147 -> 156
            DefaultProbe39 -> 157
            DefaultProbe148 -> 158
            // DefaultProbe149 ends the mapping at slot 159, so a new label would take slot 160 and
            // needs a matching entry in the table.
            DefaultProbe149 -> 159
        }
        // The slot is the only link between a label and its stored entry, so this mapping and the
        // table must change together. decode receives the raw entry and returns the bytes read
        // below.
        val decoded = decoder.value.decode(EncodedTexts.texts[index])
        // String(bytes, charset) replaces malformed UTF-8 sequences with replacement characters
        // instead of throwing.
        return String(decoded, Charsets.UTF_8)
    }
}
