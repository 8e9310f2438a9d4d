// The home sections' DAO under the name n0_2 kind 15 casts to (its sections query with their themes).
package dao

typealias HomeSectionDaoImpl = HomeSectionDao
