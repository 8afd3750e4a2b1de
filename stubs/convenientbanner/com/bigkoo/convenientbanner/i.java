// Stand-in for the ConvenientBanner library: its page transformers (the app uses the default one, which moves pages plainly).
package com.bigkoo.convenientbanner;

public enum i {
    DefaultTransformer
}
